package com.norvelor.G7Annotation.Annotation;

/**
 * Stands for "no class" where an annotation member needs a class default.
 */
public class NullEntry {
}
