package com.zalberia.common.enums;

import android.content.Context;

import com.zalberia.common.R;

import java.util.Arrays;

/**
 * Certificate types by the codes of the array type_code; the array type_name holds their labels in
 * the same order.
 */
public enum CertificateTypeResolver {
    ID("01"),
    PASSPORT("02"),
    MILITARY_ID("03"),
    HONG_KONG_MACAU_PERMIT("04"),
    TAIWAN_PERMIT("05");

    private final String code;

    CertificateTypeResolver(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * An unknown code returns null.
     */
    public static CertificateTypeResolver resolve(String code) {
        for (CertificateTypeResolver type : values()) {
            if (type.code.equals(code)) {
                return type;
            }
        }
        return null;
    }

    /**
     * Looks a label of type_name up and takes the code at the same place in type_code. An unknown
     * label returns null.
     */
    public static CertificateTypeResolver fromName(Context context, String name) {
        int index = Arrays.asList(context.getResources().getStringArray(R.array.type_name)).indexOf(name);
        if (index < 0) {
            return null;
        }
        return resolve(context.getResources().getStringArray(R.array.type_code)[index]);
    }
}
