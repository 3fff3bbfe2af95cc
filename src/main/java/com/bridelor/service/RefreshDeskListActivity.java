/*
 * Reuses the support library's RequestListActivity unchanged, under this app's own package.
 */
package com.bridelor.service;

import zendesk.support.requestlist.RequestListActivity;

public class RefreshDeskListActivity extends RequestListActivity {
}
