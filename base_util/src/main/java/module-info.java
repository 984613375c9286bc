/**
 * Declares module ln.base_util, exporting the ln.base_util package to other modules.
 */
module ln.base_util {
	exports ln.base_util;
}
