/*
 * A presenter with only the base attach, detach and loading behavior.
 */
package com.bridelor.view.camera;

import com.bridelor.app.base.presenter.BasePresenterImpl;

public class FaceDetectorPreImpl extends BasePresenterImpl {
}
