/*
 * String keys for paging state; toString returns the key, for example "current_page".
 */
package unnamed

enum class PagingKey(val value: String) {
  PAGER("pager"),
  CURRENT_PAGE("current_page");

  override fun toString() = value

  companion object
}
