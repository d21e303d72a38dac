package purchases

/**
 * The purchase state that the storage sync starts with: nothing bought.
 */
class Purchase
