/*
 * The loan answer; LoaningFragment puts its status into the applied toast.
 */
package com.bridelor.bean;

public class LatestLoanAppBean {
    public String status;
}
