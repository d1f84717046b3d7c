/*
 * Holds mutable app and chat settings, and derives the host name and the registration page address
 * from api_host.
 */
package io.brasarel.sdk

class TConfiguration{
	var chat_enabled = false

	var api_host = ""

	val domain get() = api_host.replace("https://", "").split("/").first()

	/**
	 * Адрес страницы регистрации.
	 */
	val registerUrl get() = "https://" + api_host.replace("https://", "").split("/").first() + "/start"

	var api_org = ""

	var app_ver = ""

	var app_id = ""

	var chat_cipherkey = ""

	/**
	 * Organisation setting, kept by ConfigurationManager.
	 */
	val hasPinnedTag: Boolean get() = Brasarel.configuration_2.hasPinnedTag
}
