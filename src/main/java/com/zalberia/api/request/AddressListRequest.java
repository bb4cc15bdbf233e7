package com.zalberia.api.request;

/**
 * One page of the user's addresses.
 */
public class AddressListRequest extends PageRequest {
}
