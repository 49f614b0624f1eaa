/*
 * Phase of the cleaner service; ScanTask and CleanTask set it and return it to IDLE.
 */
package com.fast.phone.booster.star.cleaner.service;

enum CleanerState {
	IDLE,
	SCANNING,
	CLEANING
}
