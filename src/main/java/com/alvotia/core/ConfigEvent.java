package com.alvotia.core;

/**
 * The stored settings have changed; the config holders read them again.
 */
public class ConfigEvent implements Keyed {
}
