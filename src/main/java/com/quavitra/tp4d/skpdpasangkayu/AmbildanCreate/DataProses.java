package com.quavitra.tp4d.skpdpasangkayu.AmbildanCreate;

/**
 * Element type of the process reply; nothing reads its fields, so it declares none.
 */
public class DataProses {
}
