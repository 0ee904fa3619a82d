package com.oblara.research.bestmarketing.marketingresearch.Model;

/**
 * One entry of the user's data; LoginActivity keeps a list of them.
 */
public class ModelAllData {
}
