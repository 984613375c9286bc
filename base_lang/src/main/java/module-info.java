/**
 * Open module requiring ln.base_util and JetBrains annotations, exporting all six packages.
 */
open module ln.base_lang {
	requires ln.base_util;
	requires org.jetbrains.annotations;

	exports ln.base_lang;
	exports ln.base_lang.qftest;
	exports ln.base_lang.classid;
	exports ln.base_lang.readonly;
	exports ln.base_lang.nullsafe;
	exports ln.base_lang.code;
}
