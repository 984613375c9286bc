/**
 * A small caller of ln.base_lang, as its users are: a module of its own that declares the services
 * it looks up and provides their implementations.
 */
module ln.base_lang_example {
	requires ln.base_lang;

	// ServiceLoader.load in a named module needs a matching uses clause, otherwise it throws
	// ServiceConfigurationError.
	uses ln.base_lang_example.Example.Greeter;
	uses ln.base_lang_example.Example.Plugin;
	uses ln.base_lang_example.Example.Clock;

	// In a named module, providers come from these provides clauses rather than from
	// META-INF/services files.
	provides ln.base_lang_example.Example.Greeter with ln.base_lang_example.Example.EnglishGreeter;
	provides ln.base_lang_example.Example.Plugin
			with ln.base_lang_example.Example.FirstPlugin, ln.base_lang_example.Example.SecondPlugin;
	provides ln.base_lang_example.Example.Clock with ln.base_lang_example.Example.SystemClock;
}
