/*
 * An Unbinder for BaseFragment that binds no views; the constructor and unbind do nothing.
 */
package com.bridelor.app.base;

import android.view.View;

import butterknife.Unbinder;

public class BaseFragment_ViewBinding implements Unbinder {

  public BaseFragment_ViewBinding(BaseFragment target, View source) {
  }

  @Override
  public void unbind() {
  }
}
