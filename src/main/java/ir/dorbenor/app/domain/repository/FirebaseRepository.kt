package ir.dorbenor.app.domain.repository

interface FirebaseRepository {

}
