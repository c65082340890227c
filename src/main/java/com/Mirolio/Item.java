package com.Mirolio;

/**
 * One item of a list; arrayOfList in Movie holds them.
 */
public class Item {
}
