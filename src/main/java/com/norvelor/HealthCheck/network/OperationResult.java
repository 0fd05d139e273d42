/*
 * One public field carries the result; getData returns it unchanged, and callers can also read or
 * replace the field directly.
 */
package com.norvelor.HealthCheck.network;

/**
 * What a request hands to its OperationCallbacks: the parsed response, or null when there is none.
 */
public class OperationResult {

    public Object data;

    public OperationResult(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
