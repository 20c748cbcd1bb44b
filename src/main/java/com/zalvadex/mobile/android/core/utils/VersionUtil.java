/*
 * Rates an app version string against a minimum version and returns a VersionStatus. Both check
 * methods first handle null, strings containing HEAD and the literal 6.x.x, then parse both
 * strings into the nested Version, which splits on dots and keeps the parts as strings. When the
 * minimum's major is below the current major the result is NOT_SUPPORTED. When the minimum
 * otherwise ranks below the current version the result is DEPRECATED, and in all other cases it is
 * OK. checkVersion ranks with toDecimal, while checkVersionStrict ranks with toShortCode or
 * toCode.
 */
package com.zalvadex.mobile.android.core.utils;

import com.zalvadex.mobile.android.core.model.VersionStatus;

import java.math.BigDecimal;

public class VersionUtil {
	
	
	public static VersionStatus checkVersion(String currVersion, String minVersion) {
		if (currVersion == null) {
			return VersionStatus.VERSION_FETCH_ERROR;
		} else if (currVersion.contains("HEAD")){
			return VersionStatus.VERSION_HEAD;
		} else if(currVersion.equals("6.x.x")){
			return VersionStatus.VERSION_OK;
		} 
		
		Version curVer = new Version(currVersion);
		// Only minVersion has its dash suffix removed, so 3.1.0-rc becomes 3.1.0; minVersion must
		// be non-null.
		Version minVer = new Version(stripBuildSuffix(minVersion));

		if (minVer.isMajorBelow(curVer)) {
			return VersionStatus.VERSION_NOT_SUPPORTED;
		} else if (minVer.toDecimal().compareTo(curVer.toDecimal()) < 0) {
			return VersionStatus.VERSION_DEPRECATED;
		} else {
			return VersionStatus.VERSION_OK;
		}
	}

	/**
	 * When strict, only major and minor count. Example: min 2.3.4 gives toShortCode 23,
	 * and current 2.4.0 gives toShortCode 24. 23 < 24 is true, so the result is DEPRECATED.
	 */
	public static VersionStatus checkVersionStrict(String currVersion, String minVersion, Boolean strict) {
		if (currVersion == null) {
			return VersionStatus.VERSION_FETCH_ERROR;
		} else if (currVersion.contains("HEAD")){
			return VersionStatus.VERSION_HEAD;
		} else if (currVersion.equals("6.x.x")){
			return VersionStatus.VERSION_OK;
		} else if (!isValidVersionFormat(currVersion)) {
			return VersionStatus.VERSION_INVALID;
		}

		Version curVer = new Version(currVersion);
		Version minVer = new Version(stripBuildSuffix(minVersion));

		if (minVer.isMajorBelow(curVer)) {
			return VersionStatus.VERSION_NOT_SUPPORTED;
		} else if (strict && minVer.toShortCode() < curVer.toShortCode()) {
			return VersionStatus.VERSION_DEPRECATED;
		} else if (!strict && minVer.toCode() < curVer.toCode()) {
			return VersionStatus.VERSION_DEPRECATED;
		} else {
			return VersionStatus.VERSION_OK;
		}
	}

	static boolean isValidVersionFormat(String version) {
		try {
			String[] tokens = version.split("\\.");
			Integer.parseInt(tokens[0]);
			Integer.parseInt(tokens[1]);
			Integer.parseInt(tokens[2]);
		} catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
			return false;
		}
		return true;
	}

	public static boolean isHeadVersion(String version) {
		return version != null && version.startsWith("HEAD");
	}
	
	/**
	 * Keeps the text before the first dash; with no dash the whole string comes back.
	 */
	private static String stripBuildSuffix(String version){
		String[] splited = version.split("-");
		return splited[0];
	}
	
	private static class Version {
		String major;
		String minor;
		String patch;

		/**
		 * Missing parts stay null. A null patch is treated as "0" later, but a null minor makes
		 * toCode and toShortCode throw NumberFormatException.
		 */
		public Version(String version) {
			String[] tokens = version.split("\\.");
			if (tokens.length > 0) {
				major = tokens[0];
			}
			if (tokens.length > 1) {
				minor = tokens[1];
			}
			if (tokens.length > 2) {
				patch = tokens[2];
			}
		}

		/**
		 * Concatenates the digits. 2.3.4 gives 234, and a patch above 9 gets a "9" prefix, so
		 * 2.3.12 gives 239.12. A missing patch is stored as "0" on this instance.
		 */
		BigDecimal toDecimal() {
			if (patch == null) {
				patch = "0";
			}

			String code = "";
			int patchCode = Integer.parseInt(patch);

			if (patchCode > 9) {
				code = major + minor + "9." + patch;
			} else {
				code = major + minor + patch;
			}

			return new BigDecimal(code);
		}

		int toCode() {
			if (patch == null) {
				patch = "0";
			}

			int patchCode = Integer.parseInt(patch);

			// Patches above 9 count as 9, so 2.3.12 and 2.3.9 both give 239.
			if (patchCode > 9) {
				patchCode = 9;
			}

			return (Integer.parseInt(major) * 100) + (Integer.parseInt(minor) * 10) + (patchCode);
		}

		int toShortCode() {
			return (Integer.parseInt(major) * 10) + Integer.parseInt(minor);
		}

		boolean isMajorBelow(Version version) {
			return Integer.parseInt(major) < Integer.parseInt(version.major);
		}
	}

}
