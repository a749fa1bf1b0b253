/*
 * No fields or methods, so an instance carries no data.
 */
package com.obdenix.youwensc.model.bean;

public class ClassifyBean {
}
