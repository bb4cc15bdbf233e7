package com.zalberia.api.entity;

import java.io.Serializable;

/**
 * An image of a certification, held in the Serializable CertificationInfo.
 */
public class UploadImage implements Serializable {
}
