/*
 * The names from record/files, which IdentifyFragment shows one per line.
 */
package com.bridelor.bean;

import java.util.List;

public class RecordFilesResponse {
    public List<String> files;
}
