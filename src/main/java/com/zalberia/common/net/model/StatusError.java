package com.zalberia.common.net.model;

import com.android.volley.VolleyError;

/**
 * The reply came with an HTTP status other than 200.
 */
public class StatusError extends VolleyError {
}
