/*
 * Declares an empty class with no View or Presenter interfaces.
 */
package com.ll.zshm.contract;

public class SelectPayContract {

}
