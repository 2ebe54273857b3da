package unnamed

/** The parts ServiceFactory puts together into an xwf. */
class b09

class o09

class x39

class ak3

/** Provides a new o09 each time. */
class m09 : () -> o09 {
    override fun invoke() = o09()
}

class xwf(val tags: b09, val state: o09, val options: x39, val key: ak3)

/** The source SessionFactory builds its sw2 values over. */
class tw2

class sw2(val source: tw2)
