/*
 * Reuses the support library's RequestActivity unchanged, under this app's own package.
 */
package com.bridelor.service;

import zendesk.support.request.RequestActivity;

public class RefreshDeskActivity extends RequestActivity {
}
