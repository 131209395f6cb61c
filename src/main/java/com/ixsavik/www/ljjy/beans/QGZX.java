/*
 * Declares a serializable type with no fields or methods, so instances carry no data.
 */
package com.ixsavik.www.ljjy.beans;

import java.io.Serializable;

public class QGZX implements Serializable{
}
