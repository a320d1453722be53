/*
 * Declares no fields or methods beyond those inherited from Object.
 */
package com.pelmevex.app63481.entity;

public class PosEntity {
}
