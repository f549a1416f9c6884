/*
 * An empty type with no fields or methods of its own.
 */
package com.zenritia.network.models;

public class SignUpModel {
}
