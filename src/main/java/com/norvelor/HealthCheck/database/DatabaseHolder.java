/*
 * Declares an empty public class with no fields or methods.
 */
package com.norvelor.HealthCheck.database;

public class DatabaseHolder {
}
