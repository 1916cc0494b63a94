package controllers

/**
 * Holds the number a number input shows, across copies of its component.
 */
class NumberController(var value: Number?)
