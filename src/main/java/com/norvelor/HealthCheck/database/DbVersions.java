/*
 * Version constants: the status check reads DB_VERSION, and BodyCheckDatabase uses
 * DB_CHECKUPS_VERSION.
 */
package com.norvelor.HealthCheck.database;

public class DbVersions {
	public static final int DB_VERSION = 5;
	public static final int DB_DRUG_VERSION = 5;
	public static final int DB_CHECKUPS_VERSION = 1;
}
