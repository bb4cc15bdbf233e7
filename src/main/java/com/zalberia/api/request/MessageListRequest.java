package com.zalberia.api.request;

/**
 * One page of the user's messages.
 */
public class MessageListRequest extends PageRequest {
}
