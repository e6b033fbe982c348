/*
 * Reports an operation's outcome: the flag and message are fixed by the only constructor and have
 * no setters, while the payload is attached later through setData and stays null until then.
 */
package cn.syvatec.landsale.model;

import java.io.Serializable;

/**
 * 操作结果：是否成功、提示信息与保存后的对象
 */
public class ResponseMessage<T> implements Serializable {

    private boolean success;
    private String message;
    private T data;

    public ResponseMessage(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
