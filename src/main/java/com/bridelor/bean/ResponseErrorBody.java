/*
 * Holds the message text of an error answer.
 */
package com.bridelor.bean;

public class ResponseErrorBody {
    public String message;
}
