/*
 * Empty class with no fields or methods; it carries no data.
 */
package com.ixvera.nineWhales.mine.bean;

public class VerifyAddBean {
}
