/*
 * Unchecked exception that carries only the failure message.
 */
package com.galvaza.teacher.app.exception;

/**
 * 服务器返回失败结果时抛出, message 即提示给用户的文字
 */
public class ApiException extends RuntimeException {

    public ApiException(String message) {
        super(message);
    }
}
