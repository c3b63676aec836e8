package com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate;

/**
 * Element type of the delete reply; nothing reads its fields, so it declares none.
 */
public class DataDelete {
}
