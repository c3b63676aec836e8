/*
 * Declares an empty public class with no fields, constructors or methods beyond the defaults.
 */
package com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate;

public class ListArrayMasalah {
}
