/*
 * Has no fields or methods, so only its type carries meaning.
 */
package com.pelmevex.app63481.entity.cmd;

public class UpdateUserInfoEvent {
}
