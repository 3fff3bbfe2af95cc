/*
 * The identity fields from personal/info, which IdentifyFragment copies into its form.
 */
package com.bridelor.bean;

public class PersonalInfoServerBean {
    public String name;
    public String nik;
    public String gender;
}
