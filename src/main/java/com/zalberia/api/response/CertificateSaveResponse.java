package com.zalberia.api.response;

import com.zalberia.common.net.ApiResponse;

/**
 * Reply of CERTIFICATE_SAVE, code and msg only.
 */
public class CertificateSaveResponse extends ApiResponse {
}
