/*
 * Binding-variable ids: 0 for _all, 1 for onClickListener.
 */
package com.telrovik.artifact;

public class BR {

  public static final int _all = 0;

  public static final int onClickListener = 1;

}
