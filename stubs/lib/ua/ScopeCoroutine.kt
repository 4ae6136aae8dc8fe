package ua

// Stands in for kotlinx.coroutines' ScopeCoroutine (internal): a coroutine that runs a scope.

abstract class p_2 : kotlinx.coroutines.Job
