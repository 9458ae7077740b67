package com.sydador.ai.pojo;

/**
 * A failed call: the HTTP status code and the message to show.
 */
public class FailureResponse {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
