/*
 * Unchecked exception with a fixed message, thrown by the default request methods of the client
 * interface.
 */
package cn.mellevik.commons.http;

public class UnSupportException extends RuntimeException {

    public UnSupportException() {
        super("方法未实现");
    }
}
