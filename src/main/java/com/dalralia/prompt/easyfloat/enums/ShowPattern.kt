package com.dalralia.prompt.easyfloat.enums

/** When a floating window shows: ALL_TIME keeps it over every app, this one's included. */
enum class ShowPattern {
    /**
     * The only pattern. Builder.setShowPattern ignores its value.
     */
    ALL_TIME
}
