// Stand-in for the Facebook Audience Network ad error.
package com.facebook.ads;

public class AdError {
    final int code;
    final String msg;

    public AdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMessage() {
        return msg;
    }
}
