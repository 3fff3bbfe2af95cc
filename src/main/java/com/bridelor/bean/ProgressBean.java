/*
 * Says which of four application parts are done, as the progress call returns them. The fields
 * have getters only, so the Gson converter fills them by reflection.
 */
package com.bridelor.bean;

public class ProgressBean {
    private boolean filePart;
    private boolean personalInfoPart;
    private boolean contactPart;
    private boolean employmentPart;

    public boolean isFilePart() {
        return filePart;
    }

    public boolean isPersonalInfoPart() {
        return personalInfoPart;
    }

    public boolean isContactPart() {
        return contactPart;
    }

    public boolean isEmploymentPart() {
        return employmentPart;
    }
}
