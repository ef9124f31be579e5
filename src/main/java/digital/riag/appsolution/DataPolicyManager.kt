package digital.riag.appsolution

/** MainActivity's name for the consent manager. */
typealias DataPolicyManager = app.main.ConsentManager
