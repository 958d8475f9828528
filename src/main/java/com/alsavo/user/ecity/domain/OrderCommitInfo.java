/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.alsavo.user.ecity.domain;

public class OrderCommitInfo {
}
