/*
 * Declares an empty public class that has no fields, methods or constructors.
 */
package com.ll.zshm;

public class aa {
}
